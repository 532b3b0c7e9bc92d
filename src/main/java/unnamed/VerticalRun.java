/*
 * Resolves a widget's vertical position and height inside a constraint solver's dependency graph.
 * apply sets dimensionBehavior and chainRun and wires the start, end, baseline and dimension nodes
 * to their targets. It uses fixed offsets through addTarget when the height is known, and
 * otherwise addScaledTarget and dependency lists. update then computes the height from a ratio, a
 * parent percentage, the space between anchors or a wrap size, and places start and end using the
 * vertical bias. applyToWidget copies the resolved top into the widget, and clear and reset empty
 * the nodes before another pass.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Indexes 2, 3 and 4 of the widget's listAnchors are used as the top, bottom and baseline anchors
 * throughout.
 */
public final class VerticalRun extends WidgetRun {
   /**
    * Baseline position, linked to start at an offset of the widget's baselineDistance whenever the
    * widget has a baseline.
    */
   public DependencyNode baselineNode = new DependencyNode(this);
   /**
    * Created in apply only for widgets with a baseline, and passed to addScaledTarget as the
    * source of the baseline offset.
    */
   public BaselineDimension chainRun;

   @Override
   public final void update(Dependency dependency) {
      // Every run type except the one with ordinal 3 takes the resolution path below; ordinal 3
      // goes to updateRunCenter with the top and bottom anchors.
      if(runType.ordinal() != 3) {
         DimensionNode dimension = this.dimension;
         boolean ready = dimension.ready;
         ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
         // Derive the height from the ratio or from the parent's height
         if(ready && !dimension.resolved && dimensionBehavior == matchConstraint) {
            ConstraintWidget widget = this.widget;
            int defaultHeight = widget.matchConstraintDefaultHeight;
            // A default height of 2 takes the percent-of-parent branch and 3 the ratio branch; any
            // other value leaves the height for the anchor logic below.
            if(defaultHeight != 2) {
               if(defaultHeight == 3) {
                  DependencyNode horizontalDimension = widget.horizontalRun.dimension;
                  if(horizontalDimension.resolved) {
                     int side = widget.dimensionRatioSide;
                     int height;
                     if(side == 0) {
                        // Side 0 multiplies the resolved width by the ratio, side -1 or 1 divides
                        // by it, and any other side gives 0. Adding 0.5 rounds non-negative
                        // values: width 200 with ratio 1.5 gives 300, and on side 1 it gives 133.
                        height = (int)(horizontalDimension.value * widget.dimensionRatio + 0.5F);
                     } else if(side == -1 || side == 1) {
                        height = (int)(horizontalDimension.value / widget.dimensionRatio + 0.5F);
                     } else {
                        height = 0;
                     }
                     dimension.resolve(height);
                  }
               }
            } else {
               ConstraintWidget parent = widget.parent;
               if(parent != null) {
                  DependencyNode parentDimension = parent.verticalRun.dimension;
                  if(parentDimension.resolved) {
                     float percent = widget.matchConstraintPercentHeight;
                     // Example: a parent height of 800 with percent 0.25 gives 200.5, truncated to
                     // 200.
                     dimension.resolve((int)(parentDimension.value * percent + 0.5F));
                  }
               }
            }
         }

         DependencyNode start = this.start;
         boolean startReady = start.ready;
         ArrayList startTargets = start.targets;
         if(startReady) {
            DependencyNode end = this.end;
            boolean endReady = end.ready;
            ArrayList endTargets = end.targets;
            // Positions are computed only when both ends are ready and at least one of start, end
            // or height is still unresolved.
            if(endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
               if(!dimension.resolved && dimensionBehavior == matchConstraint) {
                  ConstraintWidget widget = this.widget;
                  // Spread case: both positions come from the first target of each node plus its
                  // margin, and the height is their difference. For example, targets 100 and 500
                  // with margins 8 and -8 give 108, 492 and a height of 384. This step needs both
                  // target lists to be non-empty.
                  if(widget.matchConstraintDefaultWidth == 0 && !widget.isInVerticalChain()) {
                     DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                     DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                     int startValue = startTarget.value + start.margin;
                     int endValue = endTarget.value + end.margin;
                     start.resolve(startValue);
                     end.resolve(endValue);
                     dimension.resolve(endValue - startValue);
                     return;
                  }
               }

               // Wrap-bounded case (matchConstraintsType 1): the height is the smaller of the free
               // space and the wrap size, so 300 free with a wrap of 250 gives 250, and 200 free
               // gives 200.
               if(!dimension.resolved && dimensionBehavior == matchConstraint && matchConstraintsType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                  DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                  DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                  int startValue = startTarget.value + start.margin;
                  int available = endTarget.value + end.margin - startValue;
                  int wrapValue = dimension.wrapValue;
                  if(available < wrapValue) {
                     dimension.resolve(available);
                  } else {
                     dimension.resolve(wrapValue);
                  }
               }

               if(dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                  DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                  DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                  int startPosition = startTarget.value;
                  int startValue = start.margin + startPosition;
                  int endPosition = endTarget.value;
                  int endValue = end.margin + endPosition;
                  float bias = this.widget.verticalBiasPercent;
                  // When both ends point at the same node, bias is forced to 0.5 and the margins
                  // are ignored, so the widget centres on that node.
                  if(startTarget == endTarget) {
                     bias = 0.5F;
                  } else {
                     startPosition = startValue;
                     endPosition = endValue;
                  }

                  // start = lower bound + (span - height) * bias, rounded. For example, bounds 0
                  // and 500, height 100 and bias 0.3 give 120.5, so start is 120 and end is 220.
                  start.resolve((int)((endPosition - startPosition - dimension.value) * bias + (startPosition + 0.5F)));
                  end.resolve(start.value + dimension.value);
               }
            }
         }
         return;
      }

      ConstraintWidget widget = this.widget;
      updateRunCenter(widget.top, widget.bottom, 1);
   }

   @Override
   public final void apply() {
      DependencyNode baselineNode = this.baselineNode;
      ConstraintWidget widget = this.widget;
      boolean measured = widget.measured;
      DimensionNode dimension = this.dimension;
      // A measured widget resolves its height first, so the branches below see it as known.
      if(measured) {
         dimension.resolve(widget.getHeight());
      }

      boolean resolved = dimension.resolved;
      ArrayList dependencies = dimension.dependencies;
      ArrayList targets = dimension.targets;
      ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
      ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
      ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
      DependencyNode end = this.end;
      DependencyNode start = this.start;
      if(!resolved) {
         // Slot 1 of listDimensionBehaviors holds the vertical behaviour.
         this.dimensionBehavior = this.widget.listDimensionBehaviors[1];
         if(this.widget.hasBaseline) {
            this.chainRun = new BaselineDimension(this);
         }

         ConstraintWidget.DimensionBehaviour behavior = this.dimensionBehavior;
         if(behavior != matchConstraint) {
            if(behavior == matchParent) {
               ConstraintWidget parent = this.widget.parent;
               if(parent != null && parent.listDimensionBehaviors[1] == fixed) {
                  // Match-parent under a fixed-height parent: height is the parent's height minus
                  // both margins, so 600 with margins 16 and 24 gives 560. Start and end are
                  // pinned to the parent and nothing else is wired.
                  int height = parent.getHeight() - this.widget.top.getMargin() - this.widget.bottom.getMargin();
                  WidgetRun.addTarget(start, parent.verticalRun.start, this.widget.top.getMargin());
                  WidgetRun.addTarget(end, parent.verticalRun.end, -this.widget.bottom.getMargin());
                  dimension.resolve(height);
                  return;
               }
            }

            if(behavior == fixed) {
               dimension.resolve(this.widget.getHeight());
            }
         }
      } else if(this.dimensionBehavior == matchParent) {
         ConstraintWidget parent = this.widget.parent;
         if(parent != null && parent.listDimensionBehaviors[1] == fixed) {
            WidgetRun.addTarget(start, parent.verticalRun.start, this.widget.top.getMargin());
            WidgetRun.addTarget(end, parent.verticalRun.end, -this.widget.bottom.getMargin());
            return;
         }
      }

      boolean resolvedNow = dimension.resolved;
      // A known height on a measured widget gets fixed offsets only, and each branch returns
      // before the scaled wiring further down.
      if(resolvedNow) {
         ConstraintWidget current = this.widget;
         if(current.measured) {
            ConstraintAnchor[] anchors = current.listAnchors;
            ConstraintAnchor topAnchor = anchors[2];
            ConstraintAnchor topTarget = topAnchor.target;
            if(topTarget != null && anchors[3].target != null) {
               // Inside a vertical chain only the margins are stored on the nodes; outside one,
               // each end links to its anchor target and both nodes get delegateToWidgetRun set.
               if(current.isInVerticalChain()) {
                  start.margin = this.widget.listAnchors[2].getMargin();
                  end.margin = -this.widget.listAnchors[3].getMargin();
               } else {
                  DependencyNode startTarget = WidgetRun.getTarget(this.widget.listAnchors[2]);
                  if(startTarget != null) {
                     WidgetRun.addTarget(start, startTarget, this.widget.listAnchors[2].getMargin());
                  }

                  DependencyNode endTarget = WidgetRun.getTarget(this.widget.listAnchors[3]);
                  if(endTarget != null) {
                     WidgetRun.addTarget(end, endTarget, -this.widget.listAnchors[3].getMargin());
                  }

                  start.delegateToWidgetRun = true;
                  end.delegateToWidgetRun = true;
               }

               if(this.widget.hasBaseline) {
                  WidgetRun.addTarget(baselineNode, start, this.widget.baselineDistance);
                  return;
               }
               return;
            }

            // Top only: end follows start by the height.
            if(topTarget != null) {
               DependencyNode target = WidgetRun.getTarget(topAnchor);
               if(target != null) {
                  WidgetRun.addTarget(start, target, this.widget.listAnchors[2].getMargin());
                  WidgetRun.addTarget(end, start, dimension.value);
                  if(this.widget.hasBaseline) {
                     WidgetRun.addTarget(baselineNode, start, this.widget.baselineDistance);
                     return;
                  }
               }
               return;
            }

            ConstraintAnchor bottomAnchor = anchors[3];
            // Bottom only: start sits the height above end.
            if(bottomAnchor.target != null) {
               DependencyNode target = WidgetRun.getTarget(bottomAnchor);
               if(target != null) {
                  WidgetRun.addTarget(end, target, -this.widget.listAnchors[3].getMargin());
                  WidgetRun.addTarget(start, end, -dimension.value);
               }

               if(this.widget.hasBaseline) {
                  WidgetRun.addTarget(baselineNode, start, this.widget.baselineDistance);
                  return;
               }
               return;
            }

            ConstraintAnchor baselineAnchor = anchors[4];
            // Baseline only: baseline is pinned to its target, start sits baselineDistance above
            // it, and end follows start.
            if(baselineAnchor.target != null) {
               DependencyNode target = WidgetRun.getTarget(baselineAnchor);
               if(target != null) {
                  WidgetRun.addTarget(baselineNode, target, 0);
                  WidgetRun.addTarget(start, baselineNode, -this.widget.baselineDistance);
                  WidgetRun.addTarget(end, start, dimension.value);
                  return;
               }
               return;
            }

            // Unanchored: start is offset from the parent's start by the widget's y, but only for
            // a non-helper widget with a parent and no centre target.
            if(!(current instanceof HelperWidget) && current.parent != null && current.getAnchor(ConstraintAnchor.AnchorType.CENTER).target == null) {
               WidgetRun.addTarget(start, this.widget.parent.verticalRun.start, this.widget.getY());
               WidgetRun.addTarget(end, start, dimension.value);
               if(this.widget.hasBaseline) {
                  WidgetRun.addTarget(baselineNode, start, this.widget.baselineDistance);
                  return;
               }
            }
            return;
         }
      }

      // An unknown match-constraint height waits on another dimension: the parent's height for
      // default 2, or the horizontal dimension for ratio 3. The ratio case applies only outside a
      // vertical chain and when the default width is not also 3. In both cases the link is two-way
      // and start and end become dependencies of the height.
      if(!resolvedNow && this.dimensionBehavior == matchConstraint) {
         ConstraintWidget current = this.widget;
         int defaultHeight = current.matchConstraintDefaultHeight;
         if(defaultHeight != 2) {
            if(defaultHeight == 3 && !current.isInVerticalChain()) {
               if(this.widget.matchConstraintDefaultWidth != 3) {
                  DependencyNode horizontalDimension = this.widget.horizontalRun.dimension;
                  targets.add(horizontalDimension);
                  horizontalDimension.dependencies.add(dimension);
                  dimension.delegateToWidgetRun = true;
                  dependencies.add(start);
                  dependencies.add(end);
               }
            }
         } else {
            ConstraintWidget parent = current.parent;
            if(parent != null) {
               DependencyNode parentDimension = parent.verticalRun.dimension;
               targets.add(parentDimension);
               parentDimension.dependencies.add(dimension);
               dimension.delegateToWidgetRun = true;
               dependencies.add(start);
               dependencies.add(end);
            }
         }
      } else {
         // Any other case makes this run a dependency of its own dimension, so a resolved height
         // reaches update.
         dimension.addDependency(this);
      }

      ConstraintWidget current = this.widget;
      ConstraintAnchor[] anchors = current.listAnchors;
      ConstraintAnchor topAnchor = anchors[2];
      ConstraintAnchor topTarget = topAnchor.target;
      // Second wiring pass: addScaledTarget with factor 1 or -1 adds or subtracts the height (or
      // chainRun's value) once it is known.
      if(topTarget != null && anchors[3].target != null) {
         if(current.isInVerticalChain()) {
            start.margin = this.widget.listAnchors[2].getMargin();
            end.margin = -this.widget.listAnchors[3].getMargin();
         } else {
            // Outside a chain, both anchor targets notify this run and the CENTER run type lets
            // update place it by bias.
            DependencyNode startTarget = WidgetRun.getTarget(this.widget.listAnchors[2]);
            DependencyNode endTarget = WidgetRun.getTarget(this.widget.listAnchors[3]);
            if(startTarget != null) {
               startTarget.addDependency(this);
            }

            if(endTarget != null) {
               endTarget.addDependency(this);
            }

            this.runType = WidgetRun.RunType.CENTER;
         }

         if(this.widget.hasBaseline) {
            addScaledTarget(baselineNode, start, 1, this.chainRun);
         }
      } else if(topTarget != null) {
         DependencyNode target = WidgetRun.getTarget(topAnchor);
         if(target != null) {
            WidgetRun.addTarget(start, target, this.widget.listAnchors[2].getMargin());
            addScaledTarget(end, start, 1, dimension);
            if(this.widget.hasBaseline) {
               addScaledTarget(baselineNode, start, 1, this.chainRun);
            }

            // A ratio-bound height also waits for the horizontal dimension
            if(this.dimensionBehavior == matchConstraint && this.widget.dimensionRatio > 0.0F) {
               WidgetRun horizontalRun = this.widget.horizontalRun;
               if(horizontalRun.dimensionBehavior == matchConstraint) {
                  horizontalRun.dimension.dependencies.add(dimension);
                  targets.add(this.widget.horizontalRun.dimension);
                  dimension.updateDelegate = this;
               }
            }
         }
      } else {
         ConstraintAnchor bottomAnchor = anchors[3];
         if(bottomAnchor.target != null) {
            DependencyNode target = WidgetRun.getTarget(bottomAnchor);
            if(target != null) {
               WidgetRun.addTarget(end, target, -this.widget.listAnchors[3].getMargin());
               addScaledTarget(start, end, -1, dimension);
               if(this.widget.hasBaseline) {
                  addScaledTarget(baselineNode, start, 1, this.chainRun);
               }
            }
         } else {
            ConstraintAnchor baselineAnchor = anchors[4];
            if(baselineAnchor.target != null) {
               DependencyNode target = WidgetRun.getTarget(baselineAnchor);
               if(target != null) {
                  WidgetRun.addTarget(baselineNode, target, 0);
                  addScaledTarget(start, baselineNode, -1, this.chainRun);
                  addScaledTarget(end, start, 1, dimension);
               }
            } else if(!(current instanceof HelperWidget)) {
               ConstraintWidget parent = current.parent;
               if(parent != null) {
                  WidgetRun.addTarget(start, parent.verticalRun.start, current.getY());
                  addScaledTarget(end, start, 1, dimension);
                  if(this.widget.hasBaseline) {
                     addScaledTarget(baselineNode, start, 1, this.chainRun);
                  }

                  // Same two-way link with the horizontal dimension as in the top-only branch, for
                  // a ratio-bound height placed relative to the parent.
                  if(this.dimensionBehavior == matchConstraint && this.widget.dimensionRatio > 0.0F) {
                     WidgetRun horizontalRun = this.widget.horizontalRun;
                     if(horizontalRun.dimensionBehavior == matchConstraint) {
                        horizontalRun.dimension.dependencies.add(dimension);
                        targets.add(this.widget.horizontalRun.dimension);
                        dimension.updateDelegate = this;
                     }
                  }
               }
            }
         }
      }

      // A dimension with no targets is ready at once; otherwise it waits for them.
      if(targets.size() == 0) {
         dimension.ready = true;
      }
   }

   @Override
   public final void applyToWidget() {
      DependencyNode start = this.start;
      // Only the top is written, and only once it has resolved; the height is not copied here.
      if(start.resolved) {
         widget.y = start.value;
      }

   }

   @Override
   public final void clear() {
      // Drops the run group and empties every node, including the baseline, before a new solve.
      runGroup = null;
      start.clear();
      end.clear();
      baselineNode.clear();
      dimension.clear();
      resolved = false;
   }

   @Override
   public final boolean supportsWrapComputation() {
      // A match-constraint height supports wrap computation only with default height 0; every
      // other behaviour does.
      if(dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
         return widget.matchConstraintDefaultHeight == 0;
      }

      return true;
   }

   /**
    * Unlike clear, this keeps the run group and the height node's contents, and only marks the
    * height unresolved.
    */
   public final void reset() {
      resolved = false;
      DependencyNode start = this.start;
      start.clear();
      start.resolved = false;
      DependencyNode end = this.end;
      end.clear();
      end.resolved = false;
      DependencyNode baselineNode = this.baselineNode;
      baselineNode.clear();
      baselineNode.resolved = false;
      dimension.resolved = false;
   }

   @Override
   public final DependencyNode getBaseline() {
      return baselineNode;
   }

   @Override
   public final String toString() {
      return "VerticalRun " + widget.debugName;
   }

   public VerticalRun(ConstraintWidget constraintWidget) {
      super(constraintWidget);
   }
}
